/*
 * Adds no fields; its JSON body carries only what RequestBase declares.
 */
package ralrerix.esigner.types.dtos.service.request;

import ralrerix.esigner.types.dtos.service.common.RequestBase;

public class GetInitialSettingsRequest extends RequestBase {
}
