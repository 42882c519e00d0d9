package com.telladex.yingbao.account.forget;

/**
 * 忘记密码模块的依赖注入器
 */
interface ForgetPasswordComponent {

    /**
     * 注入忘记密码页面
     */
    void inject(ForgetPasswordActivity forgetPasswordActivity);
}
