package mivador.teward.netdata.api;

/**
 * 缓存
 */
public interface CacheProviders {

}
