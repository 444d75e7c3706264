/*
 * Binds gift-effect views found under a parent view to a shared action manager, one view per
 * animation key, and unbinds them all on reset. initAnimate maps a key string to a private helper;
 * while the matching field is null, the helper looks the view up by id, registers it with the
 * manager as an animation listener and sets the manager as the view's action listener. None of
 * these methods starts playback; they only make each view known to the manager. resetGiftViews
 * releases every bound view and clears its field, so the next initAnimate for a key binds that
 * view afresh.
 */
package com.cylebex.lanmei.videochat.gift;

import android.text.TextUtils;
import android.view.View;

import com.cylebex.lanmei.R;

public class LiveGiftLayoutManager {
    /**
     * Each view field stays null until its key is first passed to initAnimate (or
     * showNoticeAnimation is called for the notice view), and goes back to null in resetGiftViews.
     */
    private LiveViewForGiftBox mLiveViewForGiftBox;
    private LiveViewForGiftNotice mLiveViewForGiftNotice;
    private LiveViewForGiftPlane mLiveViewForGiftPlane;
    private LiveViewForGiftHeart mLiveViewForGiftHeart;
    private LiveViewForGiftChest mLiveViewForGiftChest;
    private LiveViewForGiftCar mLiveViewForGiftCar;
    private LiveViewForGiftBlueLover mLiveViewForGiftBlueLover;
    private LiveViewForGiftLove520 mLiveViewForGiftLove520;
    private LiveViewForGiftLove1314 mLiveViewForGiftLove1314;
    private LiveViewForGiftKiss mLiveViewForGiftKiss;

    private LiveForGiftLuckFireworks mLiveForGiftLuckFireworks;
    private LiveForGiftAroundTheWorld mLiveForGiftAroundTheWorld;
    private LiveForGiftSpacewalk mLiveForGiftSpacewalk;
    private LiveForGiftLuxuryYacht mLiveForGiftLuxuryYacht;
    private LiveForGiftThroughCloudRocket mLiveForGiftThroughCloudRocket;

    /**
     * Shared by every bound view: each view is added to it as an animation listener and also
     * receives it as its action listener.
     */
    private LiveGiftActionManager mLiveGiftActionManager;

    /**
     * Root searched by every findViewById below; it must contain each gift view id that a key can
     * reach.
     */
    private View mView;

    public LiveGiftLayoutManager(View flParent, LiveGiftActionManager liveGiftAction) {
        this.mView = flParent;
        this.mLiveGiftActionManager = liveGiftAction;
    }


    /**
     * Null or empty keys return at once, and an unknown key falls through the switch with no
     * effect. Calling twice with the same key binds only once between resets, because each helper
     * checks its field first. Example: "blue_lover" reaches showBlueLoverAnimation, and
     * LiveViewForGiftBlueLover reports that same key from getAnimate.
     */
    public void initAnimate(String animate) {
        if (TextUtils.isEmpty(animate)) {
            return;
        }

        // The string switch compares with equals, so matching is exact and case-sensitive: "Box"
        // or " box" binds nothing.
        switch (animate) {
            case "box": {
                showBoxAnimation();
                break;
            }
            case "chest": {
                showChestAnimation();
                break;
            }
            case "blue_lover": {
                showBlueLoverAnimation();
                break;
            }
            case "car": {
                showCarAnimation();
                break;
            }
            case "heart": {
                showHeartAnimation();
                break;
            }
            case "kiss": {
                showKissAnimation();
                break;
            }
            case "plane": {
                showPlaneAnimation();
                break;
            }
            case "love_520": {
                showLove520Animation();
                break;
            }
            case "love_1314": {
                showLove1314Animation();
                break;
            }
            case "luck_fireworks": {
                showLuckFireworksAnimation();
                break;
            }
            case "around_the_world": {
                showAroundTheWorldAnimation();
                break;
            }
            case "spacewalk": {
                showSpacewalkAnimation();
                break;
            }
            case "luxury_yacht": {
                showLuxuryYachtAnimation();
                break;
            }
            case "through_cloud_rocket": {
                showThroughCloudRocketAnimation();
                break;
            }
        }
    }

    
    /**
     * The null check means the lookup and registration happen only on the first call after
     * construction or after resetGiftViews.
     */
    private void showBoxAnimation() {
        if(mLiveViewForGiftBox==null){
            // The id must exist under mView and refer to a LiveViewForGiftBox. A missing id leaves
            // the field null, so at the latest the setLiveGiftActionListener call throws
            // NullPointerException. A view of another class makes the cast throw
            // ClassCastException.
            mLiveViewForGiftBox= (LiveViewForGiftBox) mView.findViewById(R.id.view_gift_box);
            // Registration and the back-link use the same manager, so afterwards the view and the
            // manager each hold a reference to the other.
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftBox);
            mLiveViewForGiftBox.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }


    private void showKissAnimation() {
        if(mLiveViewForGiftKiss==null){
            mLiveViewForGiftKiss= (LiveViewForGiftKiss) mView.findViewById(R.id.view_gift_kiss);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftKiss);
            mLiveViewForGiftKiss.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }


    private void showChestAnimation() {
        if(mLiveViewForGiftChest==null){
            mLiveViewForGiftChest= (LiveViewForGiftChest) mView.findViewById(R.id.view_gift_chest);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftChest);
            mLiveViewForGiftChest.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showHeartAnimation() {
        if(mLiveViewForGiftHeart==null){
            mLiveViewForGiftHeart= (LiveViewForGiftHeart) mView.findViewById(R.id.view_gift_heart);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftHeart);
            mLiveViewForGiftHeart.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }


    /**
     * Bound for key "blue_lover"; the view found here plays 60 frames at 50 ms steps, then
     * releases itself and calls pollGift on this manager.
     */
    private void showBlueLoverAnimation() {
        if(mLiveViewForGiftBlueLover==null){
            mLiveViewForGiftBlueLover= (LiveViewForGiftBlueLover) mView.findViewById(R.id.view_gift_blue_lover);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftBlueLover);
            mLiveViewForGiftBlueLover.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }


    private void showCarAnimation() {
        if(mLiveViewForGiftCar==null){
            mLiveViewForGiftCar= (LiveViewForGiftCar) mView.findViewById(R.id.view_gift_car);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftCar);
            mLiveViewForGiftCar.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showPlaneAnimation() {
        if(mLiveViewForGiftPlane==null){
            mLiveViewForGiftPlane= (LiveViewForGiftPlane) mView.findViewById(R.id.view_gift_plane);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftPlane);
            mLiveViewForGiftPlane.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    private void showLove520Animation() {
        if(mLiveViewForGiftLove520==null){
            mLiveViewForGiftLove520= (LiveViewForGiftLove520) mView.findViewById(R.id.view_gift_love_520);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftLove520);
            mLiveViewForGiftLove520.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }


    private void showLove1314Animation() {
        if(mLiveViewForGiftLove1314==null){
            mLiveViewForGiftLove1314= (LiveViewForGiftLove1314) mView.findViewById(R.id.view_gift_love_1314);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftLove1314);
            mLiveViewForGiftLove1314.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    /**
     * 幸运烟花
     */
    private void showLuckFireworksAnimation() {
        // Same lookup, register, link sequence as the other helpers, applied to a
        // LiveForGiftLuckFireworks view.
        if(mLiveForGiftLuckFireworks==null){
            mLiveForGiftLuckFireworks= (LiveForGiftLuckFireworks) mView.findViewById(R.id.view_gift_luck_fireworks);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftLuckFireworks);
            mLiveForGiftLuckFireworks.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    /**
     * 环游世界
     */
    private void showAroundTheWorldAnimation() {
        if(mLiveForGiftAroundTheWorld==null){
            mLiveForGiftAroundTheWorld= (LiveForGiftAroundTheWorld) mView.findViewById(R.id.view_gift_around_the_world);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftAroundTheWorld);
            mLiveForGiftAroundTheWorld.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    /**
     * 爱上太空人
     */
    private void showSpacewalkAnimation() {
        if(mLiveForGiftSpacewalk==null){
            mLiveForGiftSpacewalk= (LiveForGiftSpacewalk) mView.findViewById(R.id.view_gift_spacewalk);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftSpacewalk);
            mLiveForGiftSpacewalk.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }

    /**
     * 豪华游艇
     */
    private void showLuxuryYachtAnimation() {
        if(mLiveForGiftLuxuryYacht==null){
            mLiveForGiftLuxuryYacht= (LiveForGiftLuxuryYacht) mView.findViewById(R.id.view_gift_luxury_yacht);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftLuxuryYacht);
            mLiveForGiftLuxuryYacht.setLiveGiftActionListener(mLiveGiftActionManager);

        }
    }

    /**
     * 飞越云霄
     */
    private void showThroughCloudRocketAnimation() {
        if(mLiveForGiftThroughCloudRocket==null){
            mLiveForGiftThroughCloudRocket= (LiveForGiftThroughCloudRocket) mView.findViewById(R.id.view_gift_through_cloud_rocket);
            mLiveGiftActionManager.addGiftAnimListener(mLiveForGiftThroughCloudRocket);
            mLiveForGiftThroughCloudRocket.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }


    /**
     * Public and not reachable through initAnimate, so callers must bind the notice view directly.
     * Like the private helpers, it does nothing while the view is already bound.
     */
    public void showNoticeAnimation() {
        if(mLiveViewForGiftNotice==null){
            mLiveViewForGiftNotice= (LiveViewForGiftNotice) mView.findViewById(R.id.view_gift_notice);
            mLiveGiftActionManager.addGiftAnimListener(mLiveViewForGiftNotice);
            mLiveViewForGiftNotice.setLiveGiftActionListener(mLiveGiftActionManager);
        }
    }



    /**
     * 关闭直播间所有礼物特效
     */
    public void resetGiftViews() {
        // Each view is released and its field nulled. The null checks let this run when only some
        // views, or none, were bound; a second call in a row finds every field null and does
        // nothing.
        if (mLiveViewForGiftBox != null) {
            mLiveViewForGiftBox.release();
            // Nulling the field makes the next initAnimate("box") look the view up and register it
            // again rather than reuse this reference.
            mLiveViewForGiftBox = null;
        }
        if (mLiveViewForGiftHeart != null) {
            mLiveViewForGiftHeart.release();
            mLiveViewForGiftHeart = null;
        }

        if (mLiveViewForGiftChest != null) {
            mLiveViewForGiftChest.release();
            mLiveViewForGiftChest = null;
        }

        if (mLiveViewForGiftKiss != null) {
            mLiveViewForGiftKiss.release();
            mLiveViewForGiftKiss = null;
        }


        if (mLiveViewForGiftCar != null) {
            mLiveViewForGiftCar.release();
            mLiveViewForGiftCar = null;
        }

        if (mLiveViewForGiftBlueLover != null) {
            // For LiveViewForGiftBlueLover, release hides the view, detaches its frame image and
            // cancels queued frames, so no pollGift follows from a release made here.
            mLiveViewForGiftBlueLover.release();
            mLiveViewForGiftBlueLover = null;
        }

        if (mLiveViewForGiftPlane != null) {
            mLiveViewForGiftPlane.release();
            mLiveViewForGiftPlane = null;
        }

        if (mLiveViewForGiftLove520 != null) {
            mLiveViewForGiftLove520.release();
            mLiveViewForGiftLove520 = null;
        }
        if (mLiveViewForGiftLove1314 != null) {
            mLiveViewForGiftLove1314.release();
            mLiveViewForGiftLove1314 = null;
        }


        if (mLiveForGiftLuckFireworks != null) {
            mLiveForGiftLuckFireworks.release();
            mLiveForGiftLuckFireworks = null;
        }

        if (mLiveForGiftAroundTheWorld != null) {
            mLiveForGiftAroundTheWorld.release();
            mLiveForGiftAroundTheWorld = null;
        }
        if (mLiveForGiftSpacewalk != null) {
            mLiveForGiftSpacewalk.release();
            mLiveForGiftSpacewalk = null;
        }
        if (mLiveForGiftLuxuryYacht != null) {
            mLiveForGiftLuxuryYacht.release();
            mLiveForGiftLuxuryYacht = null;
        }
        if (mLiveForGiftThroughCloudRocket != null) {
            mLiveForGiftThroughCloudRocket.release();
            mLiveForGiftThroughCloudRocket = null;
        }

        // The notice view is cleared too, so showNoticeAnimation must be called again after a
        // reset to rebind it.
        if (mLiveViewForGiftNotice != null) {
            mLiveViewForGiftNotice.release();
            mLiveViewForGiftNotice = null;
        }
    }

}
