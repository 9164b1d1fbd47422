/*
 * Stand-in for the backend's car endpoints: the brand/model/year catalogue (api/getCarBrands,
 * from a small list shipped here) and the user's cars (api/auth/user/addCar, car/edit,
 * car/delete). The user's cars come back in getData.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CarRoutes {

    /** Brand followed by its models. */
    private static final String[][] CATALOGUE = {
            {"Toyota", "Corolla", "Yaris", "Camry", "Fortuner"},
            {"Hyundai", "Accent", "Elantra", "Tucson", "Verna"},
            {"Kia", "Rio", "Cerato", "Sportage"},
            {"Nissan", "Sunny", "Sentra", "Qashqai"},
            {"Chevrolet", "Aveo", "Optra", "Cruze"},
            {"Renault", "Logan", "Megane", "Duster"},
            {"Peugeot", "301", "508", "3008"},
            {"Honda", "Civic", "Accord", "CR-V"},
            {"Mitsubishi", "Lancer", "Pajero"},
            {"Skoda", "Octavia", "Fabia"},
            {"Volkswagen", "Golf", "Passat", "Jetta"},
            {"BMW", "3 Series", "5 Series", "X5"},
            {"Mercedes-Benz", "C-Class", "E-Class", "GLC"}
    };
    private static final int FIRST_YEAR = 2000;
    private static final int LAST_YEAR = 2020;

    private CarRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();

        // GetCarModel {makesCount, makes:[{id, name, niceName, models:[{id, name, niceName, years:[{id, year}]}]}]}
        server.route("api/getCarBrands", request -> {
            List<Map<String, Object>> makes = new ArrayList<>();
            int yearId = 1;
            for (int i = 0; i < CATALOGUE.length; i++) {
                String brand = CATALOGUE[i][0];
                List<Map<String, Object>> models = new ArrayList<>();
                for (int j = 1; j < CATALOGUE[i].length; j++) {
                    List<Map<String, Object>> years = new ArrayList<>();
                    for (int year = LAST_YEAR; year >= FIRST_YEAR; year--) {
                        years.add(Reply.obj("id", yearId++, "year", year));
                    }
                    String model = CATALOGUE[i][j];
                    models.add(Reply.obj("id", niceName(brand) + "_" + niceName(model), "name", model,
                            "niceName", niceName(model), "years", years));
                }
                makes.add(Reply.obj("id", i + 1, "name", brand, "niceName", niceName(brand), "models", models));
            }
            return Reply.obj("makesCount", makes.size(), "makes", makes);
        });

        // AddCarResponseModel {status, code, errors}: the app shows status when code != 200.
        server.route("api/auth/user/addCar", request -> {
            String problem = check(store, request, 0);
            if (problem != null) return statusFail(problem);
            Store.Car car = store.newCar(request.user().id);
            fill(car, request);
            return Reply.ok("car added", Views.car(car));
        });

        // Answers the owner as UserModel, cars included.
        server.route("api/auth/user/car/edit", request -> {
            Store.Car car = store.car(request.intField("id", 0));
            if (car == null || car.userId != request.user().id) return Reply.fail(404, "Car not found.");
            String problem = check(store, request, car.id);
            if (problem != null) return Reply.fail(422, problem);
            fill(car, request);
            return Reply.ok("car updated", Views.self(store, request.user(), request.token()));
        });

        // CarDeleteResponseModel {code, errors}: 403 shows each error.
        server.route("api/auth/user/car/delete", request -> {
            Store.Car car = store.car(request.intField("car_id", 0));
            if (car == null || car.userId != request.user().id) return Reply.fail(403, "Car not found.");
            store.cars.remove(car.id);
            return Reply.ok("car deleted", null);
        });
    }

    /** Why the car fields can't be taken, or null. */
    private static String check(Store store, BackendRequest request, int carId) {
        for (String name : new String[]{"brand", "model", "year", "color", "plate_number"}) {
            String value = request.field(name);
            if (value == null || value.trim().isEmpty()) return "The " + name.replace('_', ' ') + " field is required.";
        }
        String plate = plateKey(request.field("plate_number"));
        for (Store.Car other : store.cars.values()) {
            if (other.id != carId && plate.equals(plateKey(other.plateNumber))) return "The plate number has already been taken.";
        }
        return null;
    }

    private static void fill(Store.Car car, BackendRequest request) {
        car.brand = request.field("brand");
        car.model = request.field("model");
        car.year = request.field("year");
        car.color = request.field("color");
        car.plateNumber = request.field("plate_number");
        car.carFeatures = request.field("car_features", "");
        car.type = request.field("type");
    }

    private static Map<String, Object> statusFail(String message) {
        Map<String, Object> reply = Reply.fail(422, message);
        reply.put("status", message);
        return reply;
    }

    private static String plateKey(String plate) {
        return plate == null ? "" : plate.replaceAll("\\s", "").toUpperCase();
    }

    private static String niceName(String name) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }
}
