// Stands in for the app's backend, which can't be had here: the web pages the app opens.
package lanmei.server;

class WebApi {

    static void register(ApiServer api) {
    }
}
