// Stands in for the app's backend, which can't be had here: the servicer side: applying, grabbing, skills, videos, follows.
package lanmei.server;

class ServicerApi {

    static void register(ApiServer api) {
    }
}
