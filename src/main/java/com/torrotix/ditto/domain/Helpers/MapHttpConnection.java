/*
 * Reads the whole body of a URL with a plain HttpURLConnection request and returns it as one
 * string. It always closes the stream and disconnects afterwards.
 */
package com.torrotix.ditto.domain.Helpers;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class MapHttpConnection {

    public  String readUr(String mapsApiDirectionsUrl) throws IOException {
            String data = "";
            InputStream istream = null;
            HttpURLConnection urlConnection = null;
            try{
                    URL url = new URL(mapsApiDirectionsUrl);
                    urlConnection = (HttpURLConnection) url.openConnection();

                    urlConnection.connect();

                    istream = urlConnection.getInputStream();

                    // No charset is given, so the platform default charset decodes the bytes.
                    BufferedReader br = new BufferedReader(new InputStreamReader(istream));

                    StringBuffer sb  = new StringBuffer();

                    String line = "";
                    // readLine strips line endings, so the returned text has the lines joined with
                    // no separators.
                    while( ( line = br.readLine())  != null){
                            sb.append(line);
                    }

                    data = sb.toString();

                    br.close();

            }catch(Exception e){
                    // Failures are only logged. Because data is assigned only after the full read,
                    // any exception leaves the result as an empty string.
                    Log.d("Exception reading url", e.toString());
            }finally{
                    // Cleanup runs on both paths. close can still throw IOException here, which is
                    // what the throws clause passes on.
                    if (istream != null) {
                            istream.close();
                    }
                    if (urlConnection != null) {
                            urlConnection.disconnect();
                    }
            }
            return data;
    }

}
