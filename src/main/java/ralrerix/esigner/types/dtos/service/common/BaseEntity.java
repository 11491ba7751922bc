/*
 * Holds an Id, creation and edit dates, and creator and editor user ids as public fields.
 */
package ralrerix.esigner.types.dtos.service.common;

import java.util.Date;

public class BaseEntity {
    public int Id;
    public Date CreationDate;
    public Date LastEditDate;
    public int CreatedBy;
    public int LastEditBy;
}
