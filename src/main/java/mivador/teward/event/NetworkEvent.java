package mivador.teward.event;

/**
 * Network state event that two pages subscribe to; nothing posts it.
 */
public class NetworkEvent {
}
