package mivador.teward.giftrain;

/**
 * What an opened red packet holds.
 */
public class BoxPrizeBean {
    /**
     * A public field. RedPacketViewHelper puts 1 to 10 into it when a packet is tapped.
     */
    public int amount;
}
