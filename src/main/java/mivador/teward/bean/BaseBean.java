package mivador.teward.bean;

/**
 * Reply payload of calls that return no data.
 */
public class BaseBean {
}
