/*
 * Skill upload page contract: shows a skill's details and receives upload success, failure and
 * progress.
 */
package com.cylebex.lanmei.servicer.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.servicer.model.SkillDetails;

public interface SkillUploadView extends MvvmBaseView<SkillDetails> {

    void upSuccess();

    void upError(String msg);

    void onProgress(int currentProgress, long totalProgress, long total);
}
