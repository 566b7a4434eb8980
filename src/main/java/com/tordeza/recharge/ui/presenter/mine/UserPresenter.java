/*
 * Login and account presenter in which most methods pass their arguments, in the same order, to
 * the inherited manager. The calls cover password, captcha and one-key login, captcha requests,
 * password reset, registration, the problem-order and binding checks, the agreement text, points
 * and feedback. Request bodies such as OneKeyLogin or FeedBackContent are handed over whole,
 * without being read here.
 */
package com.tordeza.recharge.ui.presenter.mine;

import com.tordeza.recharge.model.request.FeedBackContent;
import com.tordeza.recharge.model.request.Integral;
import com.tordeza.recharge.model.request.OneKeyLogin;
import com.tordeza.recharge.model.request.OneKeyRegister;
import com.tordeza.recharge.ui.contract.mine.UserContract;

/**
 * 用户登录接口实现
 */

public class UserPresenter extends UserContract.Presenter {
    @Override
    public void login(String name, String pass) {
        manager.login(name, pass);
    }

    @Override
    public void Captchalogin(String name, String captcha) {
        manager.Captchalogin(name, captcha);
    }

    @Override
    public void captcha(String phone, int type) {
        // captcha maps onto manager.postCaptcha; phone and type go through as given.
        manager.postCaptcha(phone, type);
    }

    @Override
    public void oneKeyCaptcha(String phone, int type) {
        // Takes the same phone and type pair as captcha but sends it to manager.oneKeyCaptcha.
        manager.oneKeyCaptcha(phone, type);
    }

    @Override
    public void forgetPass(String phone, String code, String pass) {
        manager.forgetPass(phone, code, pass);
    }

    @Override
    public void register(final String name, String pass, String code) {
        // The final modifier on name has no effect beyond this method; name, pass and code reach
        // manager.register in that order.
        manager.register(name, pass, code);
    }

    @Override
    public void modifypwd(String oldPassword, String newPassword) {

    }

    @Override
    public void getUserInfo() {

    }

    /**
     * 查询是否问题单
     */
    @Override
    public void isException() {
        manager.isException();
    }

    /**
     * 查询是否绑定信息
     */
    @Override
    public void isBindingInfo() {
        manager.isBindingInfo();
    }

    @Override
    public void registerAgreement() {
        manager.registerAgreement();
    }

    @Override
    public void getAppUserIntegral(Integral integral) {
        manager.getAppUserIntegral(integral);
    }

    @Override
    public void oneKeyLogin(OneKeyLogin body) {
        manager.oneKeyLogin(body);
    }

    @Override
    public void oneKeyRegister(OneKeyRegister body) {
        manager.oneKeyRegister(body);
    }

    @Override
    public void feedback(FeedBackContent content) {
        manager.feedback(content);
    }
}
