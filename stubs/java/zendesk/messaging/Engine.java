// Stand-in for the Zendesk messaging engine type (not served): what MessagingActivity's builder takes.
package zendesk.messaging;

public interface Engine {
    String getName();
}
