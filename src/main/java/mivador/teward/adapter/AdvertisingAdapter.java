/*
 * Shows a list in which AppInfoEntity rows are mixed with two kinds of native express ads.
 * getItemViewType picks the row kind from each element's runtime class. onCreateViewHolder
 * inflates the ad or data layout, and onBindViewHolder either places the ad's view into a
 * container or fills an app row. The element list and position map belong to the caller and are
 * changed here: ads are inserted or removed by index, and each bound NativeExpressADView records
 * its position. Ad content is attached only while MyApplication.userBean's step switch is 1.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.util.DateUtil;
import mivador.teward.util.FileUtils;

import java.util.HashMap;
import java.util.List;

public class AdvertisingAdapter extends RecyclerView.Adapter {

    private Context mContent;
    /**
     * View-type codes; any element that is not one of the two ad classes is TYPE_DATA.
     */
    static final int TYPE_DATA = 0;
    static final int TYPE_QQ_AD = 1;
    static final int TYPE_TT_AD = 2;


    /**
     * Caller's list of AppInfoEntity items and ad objects; the reference is kept, so changes here
     * and by the caller are shared.
     */
    private List<Object> mData;
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap;


    public AdvertisingAdapter(List mData, HashMap<NativeExpressADView, Integer> mAdViewPositionMap, Context mContent) {
        this.mData = mData;
        this.mAdViewPositionMap = mAdViewPositionMap;
        this.mContent = mContent;
    }


    @Override
    public int getItemViewType(int position) {
        if (mData.get(position) instanceof NativeExpressADView) {
            return TYPE_QQ_AD;
        } else if (mData.get(position) instanceof TTNativeExpressAd) {
            return TYPE_TT_AD;
        }
        return TYPE_DATA;
    }

    /**
     * 广点通
     */
    public void addADViewToPosition(int position, NativeExpressADView view) {
        // position must be below the current size, so appending at the end is ignored (size 10,
        // position 10 does nothing), as is a null view. No notify call is made here.
        if (position >= 0 && position < mData.size()) {
            if (view != null) {
                mData.add(position, view);
            }
        }
    }

    /**
     * 穿山甲
     */
    public void addADViewToPosition(int position, TTNativeExpressAd ad) {
        if (position >= 0 && position < mData.size()) {
            if (ad != null) {
                mData.add(position, ad);
            }
        }
    }


    /**
     * Removes by index only, then reports the removal; an index outside the list throws from the
     * list.
     */
    public void removeADView(int index, TTNativeExpressAd ad) {
        mData.remove(index);
        notifyItemRemoved(index);

        notifyItemRangeChanged(0, mData.size() - 1);
    }


    public void removeADView(int index, NativeExpressADView ad) {
        mData.remove(index);
        notifyItemRemoved(index);

        notifyItemRangeChanged(0, mData.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //判断显示数据还是广告
        if (MyApplication.userBean.getStepSwitch() == 1) {
            switch (viewType) {
                case TYPE_QQ_AD:

                    return new QQCustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_ad, null));
                case TYPE_TT_AD:

                    return new QQCustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_ad, null));
                default:
                    return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child3, null));
            }
        } else {
            return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child3, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the element, so it follows the current list contents.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_QQ_AD:
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    NativeExpressADView adView = (NativeExpressADView) mData.get(position);
                    mAdViewPositionMap.put(adView, position); // 广告在列表中的位置
                    QQCustomViewHolder holder = (QQCustomViewHolder) viewHolder;
                    // If the container already shows this same ad view, the bind ends here, and
                    // the ad is not re-rendered.
                    if (holder.container.getChildCount() > 0
                            && holder.container.getChildAt(0) == adView) {

                        return;
                    }

                    // A reused container may still hold an earlier ad, so it is emptied first.
                    if (holder.container.getChildCount() > 0) {
                        holder.container.removeAllViews();
                    }

                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    holder.container.addView(adView);
                    adView.render();
                }
                break;
            case TYPE_TT_AD:
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    TTNativeExpressAd mTTAd = (TTNativeExpressAd) mData.get(position);
                    // A null express view leaves the holder unchanged.
                    View adView = mTTAd.getExpressAdView();

                    // An ad view still attached to a recycled holder is detached from it first,
                    // as a view may have only one parent.
                    if (adView != null) {
                        QQCustomViewHolder holder = (QQCustomViewHolder) viewHolder;
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        // There is no same-view shortcut here: the container is emptied and
                        // refilled on every bind.
                        holder.container.removeAllViews();
                        holder.container.addView(adView);
                    }

                }
                break;
            default:
                // The element is cast to AppInfoEntity. With the switch off, ad elements also get
                // a CustomViewHolder, but their branches above do nothing, so the row stays
                // unfilled.
                CustomViewHolder holder = (CustomViewHolder) viewHolder;
                holder.app_icon.setImageDrawable(((AppInfoEntity) (mData.get(position))).getAppIcon());
                holder.tv_child.setText(((AppInfoEntity) (mData.get(position))).getAppName());
                holder.cache_numer_tv.setText(FileUtils.byteToMB(((AppInfoEntity) (mData.get(position))).getCodeSize()));
                holder.firstInstallTime.setText(DateUtil.getDateToString(
                        ((AppInfoEntity) (mData.get(position))).getInstallTime(), "yyyy-MM-dd") + "安装");
                // Same anim rule as the data adapter: 0 starts the frame animation once and sets
                // 1.
                if (((AppInfoEntity) (mData.get(position))).getAnim() == 0) {
                    holder.mCheckBox.setImageResource(R.drawable.my_image_acclerate);
                    AnimationDrawable frameAnimation =
                            (AnimationDrawable) holder.mCheckBox.getDrawable();
                    frameAnimation.start();
                    ((AppInfoEntity) (mData.get(position))).setAnim(1);
                } else {
                    holder.mCheckBox.setImageDrawable(mContent.getResources().getDrawable(R.mipmap.accelerate_ok));

                }

                break;

        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    /**
     * Holder for either ad kind; container may be null if the layout lacks it.
     */
    class QQCustomViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.express_ad_container)
        ViewGroup container;

        public QQCustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for app rows; each field is optional and may be null.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.app_icon)
        ImageView app_icon;
        @Nullable
        @BindView(R.id.tv_child)
        TextView tv_child;
        @Nullable
        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;
        @Nullable
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @Nullable
        @BindView(R.id.firstInstallTime)
        TextView firstInstallTime;
        @Nullable
        @BindView(R.id.express_ad_container)
        ViewGroup container;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
