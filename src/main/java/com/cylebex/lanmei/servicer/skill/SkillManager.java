/*
 * Keeps skill drafts in the database, keyed by sid, through one eagerly created instance. Each
 * call looks up the DAO from DBOpenHelper again.
 */
package com.cylebex.lanmei.servicer.skill;

import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.cylebex.lanmei.servicer.model.SkillDetailsDao;

/**
 * Drafts of skills being uploaded, one per sid, kept in the database.
 */
public class SkillManager {

    private static final SkillManager INSTANCE = new SkillManager();

    public static SkillManager get() {
        return INSTANCE;
    }

    private SkillDetailsDao dao() {
        return DBOpenHelper.get().getSkillDetailsDao();
    }

    public SkillDetails get(String sid) {
        // A null sid returns null without reading the database.
        return sid == null ? null : dao().load(sid);
    }

    public void insert(SkillDetails details) {
        // A draft with the same key replaces the stored one.
        dao().insertOrReplace(details);
    }

    public void delete(SkillDetails details) {
        dao().delete(details);
    }

    public void deleteById(SkillDetails details) {
        // Deletes by key alone, so only sid needs to be set.
        dao().deleteByKey(details.sid);
    }
}
