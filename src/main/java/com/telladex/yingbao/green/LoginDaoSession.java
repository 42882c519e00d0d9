package com.telladex.yingbao.green;

import com.telladex.yingbao.data.LoginUser;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class LoginDaoSession extends AbstractDaoSession {

    private final DaoConfig loginUserDaoConfig;

    private final LoginUserDao loginUserDao;

    public LoginDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        loginUserDaoConfig = daoConfigMap.get(LoginUserDao.class).clone();
        loginUserDaoConfig.initIdentityScope(type);

        loginUserDao = new LoginUserDao(loginUserDaoConfig, this);

        registerDao(LoginUser.class, loginUserDao);
    }
    
    public LoginUserDao getLoginUserDao() {
        return loginUserDao;
    }

    /**
     * Stores the user as the row with its key, replacing a row with the same key; a user without a
     * key gets a new row and its key set.
     */
    public void saveUser(LoginUser user) {
        loginUserDao.insertOrReplace(user);
    }

}
