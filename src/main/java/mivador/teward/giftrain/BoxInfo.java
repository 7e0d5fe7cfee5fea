package mivador.teward.giftrain;

/**
 * One red packet of the rain.
 */
public class BoxInfo {
    /**
     * Only setters exist, and nothing in this class reads the values.
     */
    private int awardId;
    private String voucher;

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
