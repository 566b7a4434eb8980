/*
 * Declares profile read and update, paged message and order lists, marking a message read, and an
 * image upload taking a File, for a presenter typed to BaseView.
 */
package com.tordeza.recharge.ui.contract.mine;

import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

import java.io.File;

public interface UserInfoContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void getUserInfo();

        /**
         * Six Strings in a fixed order; any two swapped still compile.
         */
        public abstract void modifyUserInfo(String name,String usersex,String birthday,String email,String brand,String model);

        public abstract void messageList(int page, int rp);

        public abstract void messageRead(String id);

        public abstract void getMyOrderList(int page, int rp);

        public abstract void modifyimg(File file);
    }
}
