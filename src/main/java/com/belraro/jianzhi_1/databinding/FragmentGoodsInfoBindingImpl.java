/*
 * Fills the goods-detail layout from one GoodsDetail variable and wires two TextViews to the click
 * variable. setData and setClick record a dirty bit and request a rebind. When the data bit or the
 * full-rebind bit is set, executeBindings reads nine values from data and passes them to
 * ImageViewAttrAdapter.loadImage and TextAdapter.setText. Click listeners are attached only after
 * invalidateAll, and each tap looks up mClick at that moment. Nothing inside data is observed, so
 * edits to a GoodsDetail show only after setData or invalidateAll.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows the goods of data: image, name, prices, coupon, earnings, shop and description; share and buy call the click methods.
 */
public class FragmentGoodsInfoBindingImpl extends FragmentGoodsInfoBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.clPreferential, 13);
        sViewsWithIds.put(R.id.rlVIP, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentGoodsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root, eleven bound views and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The views go in the base constructor's parameter order, not
        // index order, so a wrong index here puts a view in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views found through layout tags have their tag cleared; the id-only views from
        // sViewsWithIds are not touched here.
        this.ivInfo.setTag(null);
        this.tvInfo.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvCouponDiscount.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs last, after both callbacks exist, so the first pass has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 marks click and 0x2 marks data.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 2 select click and data; any other id sets nothing and returns false.
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.goods.GoodsInfoFragment.GoodsInfoProxyClick) variable);
        }
        else if (2 == variableId) {
            setData((com.belraro.jianzhi_1.sk.data.bean.GoodsDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.goods.GoodsInfoFragment.GoodsInfoProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch in executeBindings tests 0x1, because the listeners read mClick only when
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setData(@Nullable com.belraro.jianzhi_1.sk.data.bean.GoodsDetail Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // notifyPropertyChanged(2) tells the binding's property listeners that data changed;
        // requestRebind schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a property change inside data never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another rebind, so no change is lost.
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.goods.GoodsInfoFragment.GoodsInfoProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.data.bean.GoodsDetail data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataName = null;
        java.lang.String dataOriginalMoney = null;
        java.lang.String dataEndMoney = null;
        java.lang.String dataSalesTip = null;
        java.lang.String dataCoupon = null;
        java.lang.String dataMakeMoney = null;
        java.lang.String dataMallName = null;
        java.lang.String dataDesc = null;
        // 0x6 is 0x4 | 0x2. For example, setData alone leaves dirtyFlags at 0x2, and 0x2 & 0x6 =
        // 0x2, so all nine values are reread; a pass with only setClick (0x1) skips every data
        // block.
        if ((dirtyFlags & 0x6L) != 0) {
                // With data null, every value stays null and the adapter calls below still run, so
                // they receive null instead of keeping the previous goods.
                if (data != null) {
                    dataImage = data.getGoods_image_url();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataName = data.getGoods_name();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataOriginalMoney = data.getOriginalMoney();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataEndMoney = data.getEndMoney();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataSalesTip = data.getSales_tip();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataCoupon = data.getNewCouponMoney();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataMakeMoney = data.getMakeMoney();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataMallName = data.getMall_name();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataDesc = data.getGoods_desc();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadImage(this.ivInfo, dataImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvInfo, dataName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tv1, dataOriginalMoney);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tv2, dataEndMoney);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tv3, dataSalesTip);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvCouponDiscount, dataCoupon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tv4, dataMakeMoney);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tv5, dataMallName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tv6, dataDesc);
        }
        // Only invalidateAll sets 0x4, so the two listeners are attached on the first pass and
        // again after each full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tv7.setOnClickListener(mCallback1);
            this.tv8.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is tv7 and calls toShare; 2 is tv8 and calls goByGoods. A null mClick makes
        // the tap do nothing.
        switch(sourceId) {
            case 1: {
                com.belraro.jianzhi_1.sk.ui.fragment.goods.GoodsInfoFragment.GoodsInfoProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toShare()
                    click.toShare();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.goods.GoodsInfoFragment.GoodsInfoProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.goByGoods()
                    click.goByGoods();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
