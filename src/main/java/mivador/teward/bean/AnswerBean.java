package mivador.teward.bean;

/**
 * Quiz home reply.
 */
public class AnswerBean {
}
