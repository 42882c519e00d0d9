/*
 * Holds the view handed to the presenter; a null view fails in the constructor.
 */
package com.telladex.yingbao.account.register;

import com.google.common.base.Preconditions;

class RegisterModule {
  private final RegisterContract.View2 view;

  RegisterModule(RegisterContract.View2 view) {
    this.view = Preconditions.checkNotNull(view);
  }

  RegisterContract.View2 provideView() {
    return view;
  }
}
