/*
 * A serializable summary of training for one training type, holding the total and the finished,
 * in-progress and not-started counts as strings.
 */
package com.dorromex.gst.model.main.fireControlTrain;

import java.io.Serializable;

public class FireControlTrainType implements Serializable {

    /**培训的类型：1、消防控制室员的培训；0、专门的ietf培训;
     * */
    private String trainType;

    /**
     * Any string is accepted here; values other than 1 and 0 are not rejected.
     */
    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    /**
     * 培训总条数
     */
    private String total;
    /**
     * 完成状态 1
     */
    private String finish;
    /**
     * 进行状态 2
     */
    private String doing;
    /**
     * 未开始 -1
     */
    private String unstart;

    /**
     * The counts are held as strings, so any arithmetic on them needs parsing first, and a count
     * that was never set reads as null.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnstart() {
        return unstart;
    }

    public void setUnstart(String unstart) {
        this.unstart = unstart;
    }

    public String getDoing() {
        return doing;
    }

    public void setDoing(String doing) {
        this.doing = doing;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }


}
