package zhx.application.bean.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A certificate type as URL_REGISTER_INIT lists it: its code (IdType), its name, and the types
 * that may be given beside it.
 */
public class CertTypeModel implements Serializable {
    private String identityKind;
    private String identityName;
    /**
     * Entries are themselves CertTypeModel, so each may list further types of its own; stays null
     * unless filled, so check before iterating.
     */
    private ArrayList<CertTypeModel> parentIdentityInfos;

    public String getIdentityKind() {
        return identityKind;
    }

    public String getIdentityName() {
        return identityName;
    }

    public ArrayList<CertTypeModel> getParentIdentityInfos() {
        return parentIdentityInfos;
    }
}
