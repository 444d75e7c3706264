// Stands in for the app's backend, which can't be had here: meeting people: swipe cards, likes, homepages, profiles, blocks, gifts.
package lanmei.server;

class MeetApi {

    static void register(ApiServer api) {
    }
}
