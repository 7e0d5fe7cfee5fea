package mivador.teward.bean;

/**
 * More-task list reply.
 */
public class MoreTaskBean {
}
