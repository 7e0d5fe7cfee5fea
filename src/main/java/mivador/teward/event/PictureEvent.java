package mivador.teward.event;

import mivador.teward.bean.PictureBean;

import java.util.List;

/**
 * Sticky event carrying the pictures or videos that PictureListActivity shows (null when it loads them itself).
 */
public class PictureEvent {

    private List<PictureBean> list;

    /**
     * The list is stored as given, not copied, so later changes show through to the receiver.
     */
    public PictureEvent(List<PictureBean> list) {
        this.list = list;
    }

    public List<PictureBean> getList() {
        return list;
    }
}
