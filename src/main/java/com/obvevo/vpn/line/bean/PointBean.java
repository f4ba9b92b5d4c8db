/*
 * Holds one task's values as they were filled when the object was built. Only multiple, completed
 * and perpared have setters, so all other fields are read-only to the client. minRange and
 * maxRange bound a random reward, while number holds a fixed one.
 */
package com.obvevo.vpn.line.bean;

/**
 * 赚积分任务（看广告、签到、邀请等），服务器积分奖励列表中的一项，由 PointsManager 缓存。
 */
public class PointBean {

    private String id;
    /**
     * 任务类型，见 EarnPointsActivity 的 TYPE_* 常量
     */
    private int type;
    private String name;
    private String description;
    private String icon;
    /**
     * 随机奖励积分的范围
     */
    private long minRange;
    /**
     * Upper end of the range that starts at minRange.
     */
    private long maxRange;
    /**
     * 固定奖励积分
     */
    private long number;
    /**
     * 看视频后的奖励倍数
     */
    private int multiple;
    /**
     * Has a setter, unlike the server fields above, so the client can change it locally.
     */
    private boolean completed;
    /**
     * 仅客户端使用：对应的广告是否已准备好
     */
    private boolean perpared;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public long getMinRange() {
        return minRange;
    }

    public long getMaxRange() {
        return maxRange;
    }

    public long getNumber() {
        return number;
    }

    public int getMultiple() {
        return multiple;
    }

    /**
     * Overwrites the multiple that came with the object.
     */
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isPerpared() {
        return perpared;
    }

    public void setPerpared(boolean perpared) {
        this.perpared = perpared;
    }
}
