/*
 * Fills a RecyclerView with the device's installed non-system apps and mixes in express feed ads
 * loaded from the ad SDK. Construction creates an AdvertisingAdapter over appInfoEntities and
 * mAdViewPositionMap, attaches it and starts loadListAd. When ads arrive, bindAdListener rebuilds
 * the app list through getRunningApp, places each ad at a computed position and renders it. The
 * optional TextView receives the number of listed apps each time the list is rebuilt.
 */
package mivador.teward.pangolin;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

import mivador.teward.adapter.AdvertisingAdapter;
import mivador.teward.constant.TTAdManagerHolder;
import mivador.teward.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedRecycler {

    private TTAdNative mTTAdNative;
    private AdvertisingAdapter mAdapter;
    public static final int AD_COUNT = 10;
    public static int FIRST_AD_POSITION = 1;
    public static int ITEMS_PER_AD = 3;
    Activity mContext;
    public List<AppInfoEntity> appInfoEntities = new ArrayList<>();
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();
    TextView textView;
    String mCodeId;
    public FeedRecycler(Activity context, String codeId, RecyclerView recyclerView) {

        // Asks the SDK for the permissions it needs, then creates the ad loader on this Activity.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        this.mContext = context;
        this.mCodeId = codeId;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mAdapter = new AdvertisingAdapter(appInfoEntities,mAdViewPositionMap,context);
        recyclerView.setAdapter(mAdapter);
        loadListAd();
    }

    /**
     * Same setup as the three-argument constructor, plus a TextView that getRunningApp fills with
     * the app count.
     */
    public FeedRecycler(Activity context, String codeId, RecyclerView recyclerView, TextView textView) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        this.mContext = context;
        this.mCodeId = codeId;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mAdapter = new AdvertisingAdapter(appInfoEntities,mAdViewPositionMap,context);
        recyclerView.setAdapter(mAdapter);
        loadListAd();
        this.textView = textView;
    }

    public void loadListAd() {
        // Asks for up to 5 express ads, 350 dp wide, with 0 passed as the height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(350, 0)//根据广告平台选择的尺寸，传相应数值，单位dp
                .setAdCount(5)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot,new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtil.i("==--","load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the list unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                bindAdListener(ads);
            }
        });
    }


    /**
     * Reads the adapter's item count first, then rebuilds the app list, and places each ad at an
     * offset from that count.
     */
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        int curCount = mAdapter.getItemCount();
        getRunningApp();
        for (int i = 0; i < ads.size(); i++) {
            TTNativeExpressAd ad = ads.get(i);
            // Ad i goes at FIRST_AD_POSITION + curCount + i * (ITEMS_PER_AD + 1). With curCount 4,
            // ad 0 lands at 5 and ad 1 at 9, which leaves ITEMS_PER_AD slots between neighbouring
            // ads.
            int position = FIRST_AD_POSITION + curCount +  i * ITEMS_PER_AD + i;
            mAdapter.addADViewToPosition(position,ads.get(i));
            mAdapter.notifyItemInserted(position);
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // The whole list is refreshed each time an ad finishes rendering, so the
                    // rendered view gets bound.
                    mAdapter.notifyDataSetChanged();
                }
            });
            // Rendering starts only after the listener is attached, so the render callbacks reach
            // it.
            ads.get(i).render();
        }
    }

    /**
     * Rebuilds appInfoEntities from the installed packages. It skips system apps, updated system
     * apps and stopped apps, and notifies the adapter as each app is inserted.
     */
    public void getRunningApp(){
        appInfoEntities.clear();
        mAdapter.notifyDataSetChanged();
        int curCount = mAdapter.getItemCount();
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);

            AppInfoEntity entity = new AppInfoEntity();
            final AppInfoEntity tmpInfo = entity;
            // packName keeps only the part before any ':', but the entity stores the full
            // packageName.
            String subParts[] = packageInfo.packageName.split(":");
            String packName = subParts[0];

            // Only consider non-system apps
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                    || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                continue;
            } else {
                entity.setAppName(packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
                entity.setPackageName(packageInfo.packageName);
                entity.setVersionName(packageInfo.versionName);
                entity.setVersionCode(packageInfo.versionCode);
                entity.setAppIcon(packageInfo.applicationInfo.loadIcon(mContext.getPackageManager()));
                entity.setInstallTime(packageInfo.firstInstallTime);
                entity.setAnim(1);

                // Size data comes back through a callback and is written into tmpInfo. tmpInfo is
                // the same object that is added to appInfoEntities below.
                AppSizeUtils.getInstance().setDatasListent(new AppSizeUtils.OnBackListent() {
                    @Override
                    public void backData(long size, long dataSize, long codeSize) {
                        tmpInfo.setDataSize(dataSize);
                        tmpInfo.setCodeSize(codeSize);
                    }
                }).init(mContext, packageInfo.packageName);
                appInfoEntities.add(entity);
                mAdapter.notifyItemInserted(curCount++);
            }
        }
        // The TextView is optional: only the four-argument constructor sets it.
        if (textView != null) {
            textView.setText("有"+appInfoEntities.size()+"款应用可加速");
        }
    }

    /**
     * Counts only the app entries and leaves out the ads.
     */
    public int listSize(){
        return appInfoEntities.size();
    }
}
