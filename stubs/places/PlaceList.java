package places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Place table shared by the stand-ins that need real-looking places: the Places autocomplete
 * stand-ins search it, and a geocoding stand-in may read it. All places are in Cairo and Giza,
 * Egypt (country code EG).
 */
public class PlaceList {

    public static final String COUNTRY = "EG";

    public static class Entry {
        public final String name;
        public final String address;
        public final String area;
        public final String city;
        public final double lat;
        public final double lng;

        public Entry(String name, String address, String area, String city, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.area = area;
            this.city = city;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final List<Entry> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Entry("Cairo Tower", "El Gezira, Zamalek, Cairo Governorate, Egypt", "Zamalek", "Cairo", 30.0459, 31.2243),
            new Entry("Cairo Opera House", "El Borg, Zamalek, Cairo Governorate, Egypt", "Zamalek", "Cairo", 30.0425, 31.2240),
            new Entry("Egyptian Museum", "Tahrir Square, Ismailia, Qasr El Nil, Cairo Governorate, Egypt", "Downtown", "Cairo", 30.0478, 31.2336),
            new Entry("Tahrir Square", "Meret Basha, Qasr El Nil, Cairo Governorate, Egypt", "Downtown", "Cairo", 30.0444, 31.2357),
            new Entry("Ramses Railway Station", "Ramses Square, El Azbakeya, Cairo Governorate, Egypt", "Ramses", "Cairo", 30.0626, 31.2470),
            new Entry("Khan el-Khalili", "El-Gamaleya, El Gamaliya, Cairo Governorate, Egypt", "El Gamaliya", "Cairo", 30.0477, 31.2623),
            new Entry("Al-Azhar Park", "Salah Salem St, El-Darb El-Ahmar, Cairo Governorate, Egypt", "El Darb El Ahmar", "Cairo", 30.0408, 31.2644),
            new Entry("Cairo Citadel", "Al Abageyah, El Khalifa, Cairo Governorate, Egypt", "El Khalifa", "Cairo", 30.0299, 31.2611),
            new Entry("Baron Empain Palace", "El-Orouba, Heliopolis, Cairo Governorate, Egypt", "Heliopolis", "Cairo", 30.0867, 31.3300),
            new Entry("Korba Square", "Baghdad St, Heliopolis, Cairo Governorate, Egypt", "Heliopolis", "Cairo", 30.0911, 31.3222),
            new Entry("City Stars Mall", "Omar Ibn El Khattab St, Nasr City, Cairo Governorate, Egypt", "Nasr City", "Cairo", 30.0730, 31.3460),
            new Entry("Cairo International Airport", "Oruba Rd, El Nozha, Cairo Governorate, Egypt", "El Nozha", "Cairo", 30.1219, 31.4056),
            new Entry("Cairo Festival City Mall", "Ring Road, New Cairo 1, Cairo Governorate, Egypt", "New Cairo", "Cairo", 30.0287, 31.4085),
            new Entry("American University in Cairo", "AUC Avenue, New Cairo 1, Cairo Governorate, Egypt", "New Cairo", "Cairo", 30.0199, 31.4999),
            new Entry("Maadi Road 9", "Road 9, Maadi, Cairo Governorate, Egypt", "Maadi", "Cairo", 29.9600, 31.2580),
            new Entry("Cairo University", "Al Gamaa, Giza District, Giza Governorate, Egypt", "Giza District", "Giza", 30.0276, 31.2101),
            new Entry("Mesaha Square", "El Mesaha, Dokki, Giza Governorate, Egypt", "Dokki", "Giza", 30.0385, 31.2120),
            new Entry("Gameat El Dowal St", "Gameat El Dowal El Arabeya, Mohandessin, Giza Governorate, Egypt", "Mohandessin", "Giza", 30.0560, 31.2000),
            new Entry("Pyramids of Giza", "Al Haram, Nazlet El-Semman, Giza Governorate, Egypt", "Al Haram", "Giza", 29.9792, 31.1342),
            new Entry("Great Sphinx of Giza", "Al Haram, Nazlet El-Semman, Giza Governorate, Egypt", "Al Haram", "Giza", 29.9753, 31.1376),
            new Entry("Smart Village", "Cairo-Alexandria Desert Rd, Abu Rawash, Giza Governorate, Egypt", "Abu Rawash", "Giza", 30.0710, 31.0170),
            new Entry("Mall of Arabia", "26th of July Corridor, 6th of October City, Giza Governorate, Egypt", "6th of October City", "Giza", 29.9723, 30.9466)
    ));

    /**
     * Places whose name, area or address contains the text, ignoring case, in table order. Blank
     * text finds nothing.
     */
    public static List<Entry> search(String text) {
        List<Entry> found = new ArrayList<>();
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) return found;
        for (Entry entry : PLACES) {
            if (entry.name.toLowerCase(Locale.ROOT).contains(query)
                    || entry.area.toLowerCase(Locale.ROOT).contains(query)
                    || entry.address.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(entry);
            }
        }
        return found;
    }
}
