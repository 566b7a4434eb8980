/*
 * User info presenter that forwards each call to the inherited manager with its arguments in the
 * same order; two of the manager methods carry different names from the contract's.
 */
package com.tordeza.recharge.ui.presenter.mine;

import com.tordeza.recharge.ui.contract.mine.UserInfoContract;

import java.io.File;

/**
 * 用户信息接口实现
 */

public class UserInfoPresenter extends UserInfoContract.Presenter {
    @Override
    public void getUserInfo() {
        // The contract's getUserInfo maps onto manager.getuserInfo.
        manager.getuserInfo();
    }

    @Override
    public void messageRead(String id) {
        manager.messageRead(id);
    }

    @Override
    public void modifyimg(File file) {
        manager.modifyimg(file);
    }

    @Override
    public void modifyUserInfo(String name, String usersex, String birthday, String email, String brand, String model) {
        manager.modifyuserinfo(name, usersex, birthday, email, brand, model);
    }

    @Override
    public void getMyOrderList(int page, int pagesize) {
        // The order list is fetched via manager.getAll with page and pagesize unchanged.
        manager.getAll(page, pagesize);
    }

    @Override
    public void messageList(int page, int pagesize) {
        manager.messageList(page, pagesize);
    }
}
