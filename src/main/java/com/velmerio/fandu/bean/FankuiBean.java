package com.velmerio.fandu.bean;

import java.util.List;

/**
 * Feedback categories and help topics (FeedBackAndHelpConfig).
 */
public class FankuiBean {
    public List<QuestionBean> ChoiceList;
    public List<HelpBean> HelpList;
}
