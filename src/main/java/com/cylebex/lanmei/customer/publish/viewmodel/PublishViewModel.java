/*
 * Holds the order's picture list and the form choices passed in by setPublishData, and sends them
 * to the server. Publishing takes two steps. First publishOnLineBefore or publishOffLineBefore
 * runs a check, and BeforeListener either tells the view to show a first-pay or cancel warning or
 * goes on. The offline path then calls publishOffLineSpeedy itself, while the online path asks the
 * view, which calls publishOnLineSpeedy. setPublishData must run before the check, because price,
 * coupon and anonymity are read from its fields. Both publish calls share commonParams and
 * PublishListener, which saves the choices on success.
 */
package com.cylebex.lanmei.customer.publish.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.model.CouponBlock;
import com.cylebex.lanmei.customer.model.DatingAddress;
import com.cylebex.lanmei.customer.model.ForMoneyBlock;
import com.cylebex.lanmei.customer.model.ReleaseBackEntity;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.model.ReleaseInfo;
import com.cylebex.lanmei.customer.model.RocketList;
import com.cylebex.lanmei.customer.model.TopProfessionalData;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.customer.model.UseCouponInfo;
import com.cylebex.lanmei.customer.publish.girl.UserGirlInfo;
import com.cylebex.lanmei.customer.publish.view.PublishView;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.sharedpref.ReleaseManager;
import com.cylebex.lanmei.utils.UploadPhotoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Publishing a dating order: the pictures of an offline order (each uploaded cropped, then
 * original), the rocket and top-coach lists, the coupon, the checks before publishing and the
 * publish itself. A published order is kept in ReleaseManager so the form fills in again.
 */
public class PublishViewModel extends MvvmBaseViewModel<ReleaseConfig, PublishView> {

    /**
     * The most pictures kept; at this count the grid drops its add entry and further uploads are
     * not added.
     */
    private static final int MAX_IMAGES = 6;

    /**
     * Uploaded originals in order; each one carries the card URL of its cropped upload.
     */
    private final ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();
    /**
     * Only the most recent cropped upload answer, read when the next original answer arrives.
     */
    private UpImgInfo mCropInfo;
    private ReleaseConfig mReleaseConfig;

    /**
     * Form choices copied in by setPublishData and the setters below, read when building the
     * publish parameters and by recordData.
     */
    private CategoryInfo mCategoryInfo;
    private Bundle mDateBundle;
    private DatingAddress mAddress;
    private Bundle mRequireBundle;
    private SelectionEntity mPriceData;
    private boolean mAnonymous;
    private boolean mAutoExtendRanges;
    private UseCouponInfo mCouponInfo;
    private ArrayList<CategoryInfo> mSelectCategory;
    private ArrayList<UserGirlInfo> mVisibilityUser;

    public void setReleaseConfig(ReleaseConfig config) {
        mReleaseConfig = config;
    }

    // ------------------------------------------------------------------ pictures

    /**
     * Uploads a picture: the cropped card first (original false), whose answer asks the view for
     * the original; the original then joins the list with the card's URL.
     */
    public void uploadImage(String path, final boolean original, boolean isTakePhoto) {
        // Fails at once with an error message when there is no upload config or no path.
        UploadPhotoConfig config = BlueberryApp.get().getUploadPhotoConfig();
        if (config == null || TextUtils.isEmpty(path)) {
            if (isViewAttached()) {
                getView().showErrorMessage(new Exception("上传图片失败"));
            }
            return;
        }
        // Sends the file to the configured URL with the config's post data plus whatever
        // UploadPhotoUtil adds.
        new OKUpload<>(config.url, config.filename, path, UploadPhotoUtil.addPostParam(config.postData),
                new ResponseListener<UpImgInfo>() {
                    @Override
                    public void onResponse(UpImgInfo response) {
                        // A cropped answer is stored and the view is asked to upload the original;
                        // nothing joins the list yet.
                        if (!original) {
                            mCropInfo = response;
                            if (isViewAttached()) {
                                getView().uploadOriginalImages();
                            }
                            return;
                        }
                        // The original takes the cropped upload's big_img_url as its card URL, or
                        // null if no cropped answer came back.
                        response.card_img_url = mCropInfo != null ? mCropInfo.big_img_url : null;
                        // Once the list holds MAX_IMAGES, further originals are dropped, but the
                        // view is still updated.
                        if (mUpImgList.size() < MAX_IMAGES) {
                            mUpImgList.add(response);
                        }
                        if (isViewAttached()) {
                            getView().showContent();
                            getView().updateImages(mUpImgList);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        if (isViewAttached()) {
                            getView().showErrorMessage(error);
                        }
                    }
                }, UpImgInfo.class).enqueue();
    }

    public int getSelectedCount() {
        return mUpImgList.size();
    }

    /**
     * Returns the same list object that this model changes, not a copy.
     */
    public ArrayList<UpImgInfo> getUpCropImgList() {
        return mUpImgList;
    }

    /**
     * The grid: the pictures and, while there is room, an empty entry for "add".
     */
    public List<UpImgInfo> getUpImgList() {
        // A copy of the list: 2 pictures give 3 entries (the last one empty), and 6 pictures give
        // 6.
        List<UpImgInfo> list = new ArrayList<>(mUpImgList);
        if (list.size() < MAX_IMAGES) {
            list.add(new UpImgInfo());
        }
        return list;
    }

    public List<UpImgInfo> resetUpImgList() {
        mUpImgList.clear();
        return getUpImgList();
    }

    /**
     * Replaces the contents with the given list as it stands.
     */
    public void restoreUpImgList(ArrayList<UpImgInfo> list) {
        mUpImgList.clear();
        mUpImgList.addAll(list);
    }

    public void clearImages() {
        mUpImgList.clear();
    }

    /**
     * Removes only the first picture whose small URL matches, using TextUtils.equals so null
     * matches null. The view is updated even when nothing matched.
     */
    public void deletedImage(String smallImgUrl) {
        for (int i = 0; i < mUpImgList.size(); i++) {
            if (TextUtils.equals(mUpImgList.get(i).small_img_url, smallImgUrl)) {
                mUpImgList.remove(i);
                break;
            }
        }
        if (isViewAttached()) {
            getView().updateImages(mUpImgList);
        }
    }

    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (UpImgInfo info : mUpImgList) {
            PhotoInfo photo = new PhotoInfo();
            photo.thumbnailUrl = info.small_img_url;
            photo.originalUrl = info.big_img_url;
            photos.add(photo);
        }
        return photos;
    }

    // ------------------------------------------------------------------ lists and coupon

    public void getRocketList(int gender, final boolean isRefresh) {
        // Null list and hot_list become empty lists before reaching the view; when the view is
        // gone, nothing happens.
        Apis.getRocketList(gender, new ResponseListener<RocketList>() {
            @Override
            public void onResponse(RocketList response) {
                if (isViewAttached()) {
                    if (response.list == null) {
                        response.list = new ArrayList<>();
                    }
                    if (response.hot_list == null) {
                        response.hot_list = new ArrayList<>();
                    }
                    getView().setRocketData(response, isRefresh);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().setRocketError();
                }
            }
        });
    }

    public void selectProfession(int categoryId, int order, int sex, int page) {
        Apis.selectListProfession(categoryId, order, sex, page, new ResponseListener<TopProfessionalData>() {
            @Override
            public void onResponse(TopProfessionalData response) {
                if (isViewAttached()) {
                    getView().setProfessionData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * sid: "offline" for offline orders, null for online ones.
     */
    public void getUseCoupon(int categoryId, String price, String sid) {
        // Errors and a missing row are ignored, and nothing is sent to the view.
        Apis.getUseCoupon(categoryId, price, sid, new ResponseListener<CouponBlock>() {
            @Override
            public void onResponse(CouponBlock response) {
                if (isViewAttached() && response.row != null) {
                    getView().onUseCoupon(response.row);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
            }
        });
    }

    // ------------------------------------------------------------------ publishing

    /**
     * An online (video) order.
     */
    public void setPublishData(CategoryInfo categoryInfo, DatingAddress address, Bundle require,
                               SelectionEntity price, boolean anonymous, boolean autoExtendRanges,
                               UseCouponInfo couponInfo) {
        // Reuses the offline setter with a null date and then sets the range flag, which the
        // offline setter leaves untouched.
        setPublishData(categoryInfo, null, address, require, price, anonymous, couponInfo);
        mAutoExtendRanges = autoExtendRanges;
    }

    /**
     * An offline order.
     */
    public void setPublishData(CategoryInfo categoryInfo, Bundle date, DatingAddress address, Bundle require,
                               SelectionEntity price, boolean anonymous, UseCouponInfo couponInfo) {
        mCategoryInfo = categoryInfo;
        mDateBundle = date;
        mAddress = address;
        mRequireBundle = require;
        mPriceData = price;
        mAnonymous = anonymous;
        mCouponInfo = couponInfo;
    }

    public void setSelectCategory(ArrayList<CategoryInfo> categories) {
        mSelectCategory = categories;
    }

    public void setVisibilityUser(ArrayList<UserGirlInfo> users) {
        mVisibilityUser = users;
    }

    public void publishOnLineBefore() {
        // The online check takes the coupon before the price, while the offline check below takes
        // the price first.
        Apis.addOnLineSpeedyAlert(getCouponId(), getPrice(), mAnonymous, new BeforeListener() {
            @Override
            void onPass(ReleaseBackEntity response) {
                // A first-pay alert wins over the cancel warning; only with neither does the view
                // go on to publish.
                if (response.first_pay != null) {
                    getView().showFirstPayDialog(response.first_pay);
                } else if (response.cancel_warn == 1) {
                    getView().showOnLineCancelLastTime();
                } else {
                    getView().publishOnLineOrder();
                }
            }
        });
    }

    public void publishOffLineBefore() {
        Apis.addOffLineSpeedyAlert(getPrice(), getCouponId(), mAnonymous, new BeforeListener() {
            @Override
            void onPass(ReleaseBackEntity response) {
                if (response.first_pay != null) {
                    getView().showFirstPayOffLineDialog(response.first_pay);
                } else if (response.cancel_warn == 1) {
                    getView().showCancelLastTime();
                } else {
                    // Offline publishing starts straight from here, without going back to the
                    // view.
                    publishOffLineSpeedy();
                }
            }
        });
    }

    public void publishOnLineSpeedy() {
        // No category means no request.
        if (mCategoryInfo == null) {
            return;
        }
        HashMap<String, String> params = commonParams();
        if (mAddress != null) {
            put(params, "prov_name", mAddress.provName);
            put(params, "city_name", mAddress.cityName);
        }
        // The range flag is always sent as "1" or "0"; push_mode is sent only when requirements
        // exist.
        params.put("additional", mAutoExtendRanges ? "1" : "0");
        if (mRequireBundle != null) {
            params.put("push_mode", String.valueOf(mRequireBundle.getInt("push_mode")));
        }
        Apis.addOnLineSpeedy(params, new PublishListener());
    }

    public void publishOffLineSpeedy() {
        if (mCategoryInfo == null) {
            return;
        }
        HashMap<String, String> params = commonParams();
        // Title and description are read from the category object, not from the form.
        put(params, "want_to", mCategoryInfo.want_to);
        put(params, "category_desc", mCategoryInfo.category_desc);
        if (mDateBundle != null) {
            put(params, "begin_time", mDateBundle.getString("beginTime"));
            put(params, "duration", mDateBundle.getString("duration"));
        }
        if (mRequireBundle != null) {
            params.put("coach_num", String.valueOf(mRequireBundle.getInt("peopleCount")));
            params.put("is_drink", mRequireBundle.getBoolean("isOpenDrink") ? "1" : "0");
            String gameArea = mRequireBundle.getString("gameArea");
            if (gameArea != null && mCategoryInfo.addition != null) {
                // want_area is the position of the chosen area in the category's addition list: an
                // area at index 2 sends "2", and an area not in the list sends "-1".
                params.put("want_area", String.valueOf(mCategoryInfo.addition.indexOf(gameArea)));
            }
        }
        if (mAddress != null) {
            put(params, "shop_id", mAddress.gymId);
            put(params, "shop_name", mAddress.gymName);
            put(params, "addr", mAddress.address);
            put(params, "addr_desc", mAddress.addressRemarks);
            put(params, "long_lat", mAddress.longLat);
            put(params, "city_name", mAddress.cityName);
        }
        // Picture paths are joined with "_"; put leaves out an empty result, so with no pictures
        // or categories img and ext_category_ids are not sent.
        put(params, "img", join(mUpImgList, null));
        put(params, "ext_category_ids", join(null, mSelectCategory));
        // Uids of the users who may not see the order, comma-joined: uids 11 and 12 give "11,12".
        if (mVisibilityUser != null && !mVisibilityUser.isEmpty()) {
            StringBuilder uids = new StringBuilder();
            for (UserGirlInfo user : mVisibilityUser) {
                uids.append(uids.length() > 0 ? "," : "").append(user.getCoach_uid());
            }
            params.put("invisible", uids.toString());
        }
        Apis.addSpeedy(params, new PublishListener());
    }

    /**
     * Fields shared by both publish calls. getCouponId gives "0" when no coupon was chosen, and
     * "0" is treated as no coupon and not sent.
     */
    private HashMap<String, String> commonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(mCategoryInfo.category_id));
        put(params, "price", getPrice());
        params.put("is_hide_identity", mAnonymous ? "1" : "0");
        // want_sex is sent only when the bundle has a sex key, so a stored 0 is sent but a missing
        // key sends nothing.
        if (mRequireBundle != null && mRequireBundle.containsKey("sex")) {
            params.put("want_sex", String.valueOf(mRequireBundle.getInt("sex")));
        }
        String couponId = getCouponId();
        if (couponId != null && !TextUtils.equals("0", couponId)) {
            params.put("coupon_id", couponId);
        }
        return params;
    }

    /**
     * Leaves out null and empty values instead of sending empty keys.
     */
    private static void put(HashMap<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Picture paths joined by "_", or category ids joined by ",".
     */
    private static String join(List<UpImgInfo> images, List<CategoryInfo> categories) {
        // If both lists were given, the category ids would follow the picture paths in one string;
        // paths a and b alone give "a_b".
        StringBuilder sb = new StringBuilder();
        if (images != null) {
            for (UpImgInfo info : images) {
                sb.append(sb.length() > 0 ? "_" : "").append(info.img_path);
            }
        }
        if (categories != null) {
            for (CategoryInfo info : categories) {
                sb.append(sb.length() > 0 ? "," : "").append(info.category_id);
            }
        }
        return sb.toString();
    }

    private String getPrice() {
        return mPriceData != null ? mPriceData.price : null;
    }

    /**
     * The checks send "0" as is, while commonParams drops it.
     */
    private String getCouponId() {
        return mCouponInfo != null ? mCouponInfo.id : "0";
    }

    /**
     * Keeps what was published for this category, so the form fills in again next time.
     */
    private void recordData() {
        // The picture list is copied, so later edits do not change the saved record; the category
        // list is stored as the same object.
        ReleaseInfo info = new ReleaseInfo(mCategoryInfo);
        info.address = mAddress;
        info.showRange = mAutoExtendRanges;
        info.isAnonymous = mAnonymous;
        if (mPriceData != null) {
            info.price = mPriceData.price;
            info.pricePosition = mPriceData.pricePos;
        }
        if (mDateBundle != null) {
            info.beginTime = mDateBundle.getString("beginTime");
            info.duration = mDateBundle.getString("duration");
            info.showTimeData = mDateBundle.getString("showDateStr");
        }
        if (mRequireBundle != null) {
            // Missing keys fall back to sex -1 and a count of 1.
            info.wanSex = mRequireBundle.getInt("sex", -1);
            info.serviceCount = mRequireBundle.getInt("peopleCount", 1);
            info.gameArea = mRequireBundle.getString("gameArea");
            info.push_mode = mRequireBundle.getInt("push_mode");
            info.show_push_mode = mRequireBundle.getInt("show_push_mode");
        }
        info.mUpImgList = new ArrayList<>(mUpImgList);
        info.mMultiSelectCategory = mSelectCategory;
        ReleaseManager.get().save(info);
    }

    /**
     * Answer of a check before publishing; ok 1 passes (onPass), anything else is told.
     */
    private abstract class BeforeListener implements ResponseListener<ReleaseBackEntity> {

        abstract void onPass(ReleaseBackEntity response);

        @Override
        public void onResponse(ReleaseBackEntity response) {
            // Answers that arrive after the view is gone are dropped, passes included.
            if (!isViewAttached()) {
                return;
            }
            // Any ok value other than 1 shows the server's msg as a banner.
            if (response.ok == 1) {
                onPass(response);
            } else {
                getView().showBannerTips(response.msg);
            }
        }

        @Override
        public void onErrorResponse(Exception error) {
            if (isViewAttached()) {
                getView().showErrorMessage(error);
            }
        }
    }

    private class PublishListener implements ResponseListener<ForMoneyBlock> {

        @Override
        public void onResponse(ForMoneyBlock response) {
            // On success the record is saved even if the view is gone, so the next form can still
            // fill in; the view callbacks below need it attached.
            if (response.ok == 1) {
                recordData();
            }
            if (!isViewAttached()) {
                return;
            }
            if (response.ok == 1) {
                // Online and offline successes both report through onPublishOnLineOrderResult.
                getView().onPublishOnLineOrderResult(response);
            } else if (response.ok == 4 && response.cancel_alert != null) {
                getView().onConfinePublish(response.cancel_alert);
            } else {
                getView().showBannerTips(response.msg);
            }
        }

        @Override
        public void onErrorResponse(Exception error) {
            if (isViewAttached()) {
                getView().showErrorMessage(error);
            }
        }
    }
}
