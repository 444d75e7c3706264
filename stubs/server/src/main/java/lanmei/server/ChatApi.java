// Stands in for the app's backend, which can't be had here: chat: messages, conversations and the push socket.
package lanmei.server;

class ChatApi {

    static void register(ApiServer api) {
    }
}
