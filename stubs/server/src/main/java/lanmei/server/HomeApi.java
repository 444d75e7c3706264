// Stands in for the app's backend, which can't be had here: the main page: banners, home user lists, the Me menu, settings, wish list, cities.
package lanmei.server;

class HomeApi {

    static void register(ApiServer api) {
    }
}
