// Stand-in for the Zendesk chat engine (not served): there is no chat service behind it.
package zendesk.chat;

import zendesk.messaging.Engine;

public class ChatEngine implements Engine {

    public static Engine engine() {
        return new ChatEngine();
    }

    @Override
    public String getName() {
        return "Chat";
    }
}
