// Stands in for the app's backend, which can't be had here: orders: lists, details, extending, confirming, paying, delegating.
package lanmei.server;

class OrderApi {

    static void register(ApiServer api) {
    }
}
