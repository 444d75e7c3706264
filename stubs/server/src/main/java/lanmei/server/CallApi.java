// Stands in for the app's backend, which can't be had here: video calls, call gifts and the lucky wheel.
package lanmei.server;

class CallApi {

    static void register(ApiServer api) {
    }
}
