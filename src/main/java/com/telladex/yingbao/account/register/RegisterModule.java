/*
 * Holds the view handed to the presenter; a null view fails in the constructor.
 */
package com.telladex.yingbao.account.register;

import com.google.common.base.Preconditions;

class RegisterModule {
  private final RegisterContract.View view;

  RegisterModule(RegisterContract.View view) {
    this.view = Preconditions.checkNotNull(view);
  }

  RegisterContract.View provideView() {
    return view;
  }
}
