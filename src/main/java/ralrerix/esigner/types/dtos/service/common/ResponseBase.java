/*
 * Declares an empty type with no fields, methods or behavior.
 */
package ralrerix.esigner.types.dtos.service.common;

public class ResponseBase {
}
