/*
 * Wraps a ServerUserInfo as a list cell and exposes its flags as booleans. The ints is_disable,
 * is_vague and is_lock count only when equal to 1, and sex 2 counts as woman. Getters and setters
 * work on the wrapped object itself, so changes are shared with anyone holding it.
 */
package com.cylebex.lanmei.customer.model;

import android.text.TextUtils;

import com.norveza.beyond.model.CellModel;

public class ServerUserCellModel extends CellModel<ServerUserInfo> {

    public ServerUserCellModel(ServerUserInfo data) {
        super(data);
    }

    public void check() {
        // Toggles through setCheck on the data so bound views are notified, whereas setCheck on
        // this cell writes the field with no notification.
        this.data.setCheck(!data.check);
    }

    public void check(boolean is) {
        this.data.setCheck(is);
    }

    public boolean isCheck() {
        return data.check;
    }

    public void setCheck(boolean is) {
        data.check = is;
    }

    public int getPrice() {
        return data.price;
    }

    public void setPrice(int price) {
        data.price = price;
    }

    public boolean isPrivilege() {
        return false;
    }

    public int getServerUID() {
        return data.coach_uid;
    }

    public void setServerUID(int uid) {
        data.coach_uid = uid;
    }

    public boolean hasBlur() {
        return data.is_vague == 1;
    }

    public boolean isDisable() {
        return data.is_disable == 1;
    }

    public boolean isVague() {
        return data.is_vague == 1;
    }

    public boolean isLock() {
        return data.is_lock == 1;
    }


    public boolean isWoman() {
        return data.sex == 2;
    }

    public boolean isStar() {
        // Only "1" counts as starred; null, "", "0" or any other text gives false.
        if (TextUtils.isEmpty(data.is_star)) return false;
        if (TextUtils.equals("0", data.is_star)) return false;
        if (TextUtils.equals("1", data.is_star)) return true;
        return false;
    }

    public String getAvatarUrl() {
        return data.face;
    }

    public String getPrivilegeUrl() {
        return data.privilege_icon;
    }

    public ServerUserCellModel copy() {
        // Copies only identity and profile fields into a fresh object, so check, price, vague,
        // disable and other flags are at their defaults in the copy.
        ServerUserInfo item = new ServerUserInfo();
        item.coach_uid = data.coach_uid;
        item.nickname = data.nickname;
        item.age = data.age;
        item.face = data.face;
        item.is_lock = data.is_lock;
        item.sex = data.sex;
        item.person_info = data.person_info;
        return new ServerUserCellModel(item);
    }
}
