/*
 * Stand-in for the backend's favourite-places endpoints (api/auth/user/favorites/list, add,
 * edit, delete): the caller's saved places with title, coordinates, addresses, icon and area.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FavouriteRoutes {

    private FavouriteRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();

        // GetFavouritesResponse {status, code, errors, data:[FavouriteModel]}
        server.route("api/auth/user/favorites/list", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Favourite favourite : store.favouritesOf(request.user().id)) list.add(Views.favourite(favourite));
            return Reply.ok(list);
        });

        // 403 with errors is what the app shows.
        server.route("api/auth/user/favorites/add", request -> {
            String problem = check(store, request, 0);
            if (problem != null) return Reply.fail(403, problem);
            Store.Favourite favourite = store.newFavourite(request.user().id);
            fill(favourite, request);
            return Reply.ok("favourite added", Views.favourite(favourite));
        });

        server.route("api/auth/user/favorites/edit", request -> {
            Store.Favourite favourite = store.favourites.get(request.intField("favorite_id", 0));
            if (favourite == null || favourite.userId != request.user().id) return Reply.fail(404, "Favourite not found.");
            String problem = check(store, request, favourite.id);
            if (problem != null) return Reply.fail(403, problem);
            fill(favourite, request);
            return Reply.ok("favourite updated", Views.favourite(favourite));
        });

        server.route("api/auth/user/favorites/delete", request -> {
            Store.Favourite favourite = store.favourites.get(request.intField("favorite_id", 0));
            if (favourite == null || favourite.userId != request.user().id) return Reply.fail(404, "Favourite not found.");
            store.favourites.remove(favourite.id);
            return Reply.ok("favourite deleted", null);
        });
    }

    /** Why the place can't be saved (missing title/coordinates, title already used), or null. */
    private static String check(Store store, BackendRequest request, int favouriteId) {
        String title = request.field("title", "").trim();
        if (title.isEmpty()) return "The title field is required.";
        if (request.field("latitude", "").trim().isEmpty() || request.field("longitude", "").trim().isEmpty()) {
            return "The location is required.";
        }
        for (Store.Favourite other : store.favouritesOf(request.user().id)) {
            if (other.id != favouriteId && title.equalsIgnoreCase(other.title)) return "You already have a favourite named " + title + ".";
        }
        return null;
    }

    private static void fill(Store.Favourite favourite, BackendRequest request) {
        favourite.title = request.field("title").trim();
        favourite.latitude = request.field("latitude");
        favourite.longitude = request.field("longitude");
        favourite.shortAddress = request.field("short_address");
        favourite.longAddress = request.field("long_address");
        favourite.iconId = request.field("icon_id");
        favourite.area = request.field("area");
    }
}
