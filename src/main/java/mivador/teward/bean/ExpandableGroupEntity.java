package mivador.teward.bean;

import com.keep.mvplibrary.entity.AppInfoEntity;
import java.util.List;

/**
 * A group of apps in the cache-cleaning list.
 */
public class ExpandableGroupEntity {
    private String footer;
    /**
     * Fixed at construction and not recomputed when children change.
     */
    private long cacheSizes;
    /**
     * expand and select start false and change only through their setters.
     */
    private boolean expand;
    private boolean select;
    private List<AppInfoEntity> children;

    public ExpandableGroupEntity(String footer, long cacheSizes, List<AppInfoEntity> children) {
        this.footer = footer;
        this.cacheSizes = cacheSizes;
        this.children = children;
    }

    public String getFooter() {
        return footer;
    }

    public long getCacheSizes() {
        return cacheSizes;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<AppInfoEntity> getChildren() {
        return children;
    }
}
