/*
 * Declares the account requests a presenter must implement: password, captcha and one-key login,
 * registration, password reset and change, user info, points and feedback. Phones, passwords and
 * captchas all travel as plain Strings, so the argument order of each method is the only guard
 * against mix-ups.
 */
package com.tordeza.recharge.ui.contract.mine;

import com.tordeza.recharge.model.request.FeedBackContent;
import com.tordeza.recharge.model.request.Integral;
import com.tordeza.recharge.model.request.OneKeyLogin;
import com.tordeza.recharge.model.request.OneKeyRegister;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface UserContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void login(String phone, String passwords);

        /**
         * captcha and oneKeyCaptcha share the (String phone, int type) shape; the int's allowed
         * values are not defined here.
         */
        public abstract void captcha(String phone, int messagetype);

        /**
         * Same (String, String) signature as login, so calling the wrong one still compiles.
         */
        public abstract void Captchalogin(String phone, String captcha);

        /**
         * Argument order: phone, yanzhengma, passwords; register takes the password before the captcha.
         */
        public abstract void forgetPass(String phone, String yanzhengma, String passwords);

        public abstract void register(String phone, String passwords, String yanzhengma);

        public abstract void registerAgreement();

        public abstract void getUserInfo();

        /**
         * oldpwd comes first and newpwd second, both Strings, so a reversed call compiles.
         */
        public abstract void modifypwd(String oldpwd, String newpwd);

        public abstract void isBindingInfo();

        public abstract void getAppUserIntegral(Integral request);

        public abstract void feedback(FeedBackContent feedBackContent);

        public abstract void isException();

        public abstract void oneKeyLogin(OneKeyLogin request);

        public abstract void oneKeyRegister(OneKeyRegister request);

        public abstract void oneKeyCaptcha(String phone, int messageType);
    }
}
