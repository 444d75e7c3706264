/*
 * Holds one DAO for each of the seven tables, all sharing the session's database and
 * identity-scope setting. The constructor copies each config from DaoMaster's map and sets up its
 * identity cache with the requested scope. It then builds the DAO on that copy and registers it
 * under its entity class, so the base session's generic entity calls can find it. clear empties
 * every cache, and the getters return the DAOs built in the constructor.
 */
package com.cylebex.lanmei.chat.model;

import com.cylebex.lanmei.customer.model.CityInfo;
import com.cylebex.lanmei.customer.model.CityInfoDao;
import com.cylebex.lanmei.customer.model.CustomLastingInfo;
import com.cylebex.lanmei.customer.model.CustomLastingInfoDao;
import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.message.model.MessageInfoDao;
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.cylebex.lanmei.servicer.model.SkillDetailsDao;
import com.cylebex.lanmei.servicer.model.SpeedInfo;
import com.cylebex.lanmei.servicer.model.SpeedInfoDao;
import com.cylebex.lanmei.vip.model.CheckedServicerInfo;
import com.cylebex.lanmei.vip.model.CheckedServicerInfoDao;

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
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master configs; each owns the identity cache its DAO
     * reads and writes.
     */
    private final DaoConfig chatMessageInfoDaoConfig;
    private final DaoConfig cityInfoDaoConfig;
    private final DaoConfig customLastingInfoDaoConfig;
    private final DaoConfig messageInfoDaoConfig;
    private final DaoConfig skillDetailsDaoConfig;
    private final DaoConfig speedInfoDaoConfig;
    private final DaoConfig checkedServicerInfoDaoConfig;

    private final ChatMessageInfoDao chatMessageInfoDao;
    private final CityInfoDao cityInfoDao;
    private final CustomLastingInfoDao customLastingInfoDao;
    private final MessageInfoDao messageInfoDao;
    private final SkillDetailsDao skillDetailsDao;
    private final SpeedInfoDao speedInfoDao;
    private final CheckedServicerInfoDao checkedServicerInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made from the same
        // master; a DAO class the master did not register gives null here, and the clone call then
        // throws.
        chatMessageInfoDaoConfig = daoConfigMap.get(ChatMessageInfoDao.class).clone();
        // The scope type decides whether entities loaded through this config are cached by key.
        chatMessageInfoDaoConfig.initIdentityScope(type);

        cityInfoDaoConfig = daoConfigMap.get(CityInfoDao.class).clone();
        cityInfoDaoConfig.initIdentityScope(type);

        customLastingInfoDaoConfig = daoConfigMap.get(CustomLastingInfoDao.class).clone();
        customLastingInfoDaoConfig.initIdentityScope(type);

        messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);

        skillDetailsDaoConfig = daoConfigMap.get(SkillDetailsDao.class).clone();
        skillDetailsDaoConfig.initIdentityScope(type);

        speedInfoDaoConfig = daoConfigMap.get(SpeedInfoDao.class).clone();
        speedInfoDaoConfig.initIdentityScope(type);

        checkedServicerInfoDaoConfig = daoConfigMap.get(CheckedServicerInfoDao.class).clone();
        checkedServicerInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO takes
        // its config's scope when it is constructed.
        chatMessageInfoDao = new ChatMessageInfoDao(chatMessageInfoDaoConfig, this);
        cityInfoDao = new CityInfoDao(cityInfoDaoConfig, this);
        customLastingInfoDao = new CustomLastingInfoDao(customLastingInfoDaoConfig, this);
        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        skillDetailsDao = new SkillDetailsDao(skillDetailsDaoConfig, this);
        speedInfoDao = new SpeedInfoDao(speedInfoDaoConfig, this);
        checkedServicerInfoDao = new CheckedServicerInfoDao(checkedServicerInfoDaoConfig, this);

        // Maps each entity class to its DAO, so base-session calls such as insert or load can take
        // an entity without naming the DAO; a class not registered here has no DAO there.
        registerDao(ChatMessageInfo.class, chatMessageInfoDao);
        registerDao(CityInfo.class, cityInfoDao);
        registerDao(CustomLastingInfo.class, customLastingInfoDao);
        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(SkillDetails.class, skillDetailsDao);
        registerDao(SpeedInfo.class, speedInfoDao);
        registerDao(CheckedServicerInfo.class, checkedServicerInfoDao);
    }
    
    /**
     * Drops cached entities in all seven identity scopes, so later loads read rows from the
     * database again; stored data is not touched.
     */
    public void clear() {
        chatMessageInfoDaoConfig.clearIdentityScope();
        cityInfoDaoConfig.clearIdentityScope();
        customLastingInfoDaoConfig.clearIdentityScope();
        messageInfoDaoConfig.clearIdentityScope();
        skillDetailsDaoConfig.clearIdentityScope();
        speedInfoDaoConfig.clearIdentityScope();
        checkedServicerInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO for the whole life of the session.
     */
    public ChatMessageInfoDao getChatMessageInfoDao() {
        return chatMessageInfoDao;
    }

    public CityInfoDao getCityInfoDao() {
        return cityInfoDao;
    }

    public CustomLastingInfoDao getCustomLastingInfoDao() {
        return customLastingInfoDao;
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public SkillDetailsDao getSkillDetailsDao() {
        return skillDetailsDao;
    }

    public SpeedInfoDao getSpeedInfoDao() {
        return speedInfoDao;
    }

    public CheckedServicerInfoDao getCheckedServicerInfoDao() {
        return checkedServicerInfoDao;
    }

}
