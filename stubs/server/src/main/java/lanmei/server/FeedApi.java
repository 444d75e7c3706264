// Stands in for the app's backend, which can't be had here: the discover feed: posts, likes, reports.
package lanmei.server;

class FeedApi {

    static void register(ApiServer api) {
    }
}
