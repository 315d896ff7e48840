/*
 * Wraps the list of HeadApply entries in a field named leaderList.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class HeadApplyRec {

    public List<HeadApply> leaderList;

}
