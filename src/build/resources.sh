#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries that Maven cannot put on a
# class path, copies their classes into target/classes, and runs Debian's aapt over the app's res/
# and the libraries' res/ to make the R classes and the resources apk that Robolectric loads.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
classes=$target/aar-classes
list=$(cat "$target/aars.txt" 2>/dev/null || true)
stamp=$target/aars.stamp

if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ]; then
  rm -rf "$aars" "$classes"
  mkdir -p "$aars" "$classes"
  IFS=: read -r -a files <<< "$list" || true
  for aar in "${files[@]}"; do
    [ -n "$aar" ] || continue
    dir=$aars/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -n "$jar" -d "$classes"
    done
    echo "$dir" >> "$aars/order.txt"
  done
  rm -rf "$classes/META-INF"
  echo "$list" > "$stamp"
fi
mkdir -p "$target/classes"
cp -r "$classes/." "$target/classes/"

res_args=(-S "$base/src/main/res")
packages=()
while read -r dir; do
  [ -n "$dir" ] || continue
  case "$(basename "$dir")" in support-compat-*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < "$aars/order.txt"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
packages+=(com.digits.sdk.android)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
