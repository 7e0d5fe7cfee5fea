package mivador.teward.qqunion;

/**
 *@description：广点通原生 Banner 广告（第二种样式）
 * Only HomeFragment names it, as a field that is never set, so it has no members.
 */
public class QQ2NativeBanner {
}
