/*
 * Pairs a department id with its name; the no-argument constructor leaves both null for setter
 * filling, while the two-argument one sets both at once.
 */
package com.wellebex.netbus.a1.response.identity;

public class SectionRes {
    /**
     * 科室ID
     */
    private Long conSectId;
    /**
     * 科室名称
     */
    private String name;

    public SectionRes() {
    }

    public SectionRes(Long conSectId, String name) {
        this.conSectId = conSectId;
        this.name = name;
    }

    public Long getConSectId() {
        return conSectId;
    }

    public void setConSectId(Long conSectId) {
        this.conSectId = conSectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
