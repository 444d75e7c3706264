// Stands in for the app's backend, which can't be had here: dating orders on the customer side: publish, stores, coaches, grabs, payments.
package lanmei.server;

class DatingApi {

    static void register(ApiServer api) {
    }
}
