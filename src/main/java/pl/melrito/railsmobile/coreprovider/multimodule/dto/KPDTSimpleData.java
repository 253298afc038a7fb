/*
 * Pairs a KPDT number with its id for passing through Java serialization; unlike the other types
 * here, it carries no Gson annotations.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import java.io.Serializable;

public class KPDTSimpleData implements Serializable
{
    private String kpdtNo;
    private Integer kpdtId;

    public String getKpdtNo() {
        return kpdtNo;
    }

    public void setKpdtNo(String kpdtNo) {
        this.kpdtNo = kpdtNo;
    }

    public Integer getKpdtId() {
        return kpdtId;
    }

    public void setKpdtId(Integer kpdtId) {
        this.kpdtId = kpdtId;
    }
}
