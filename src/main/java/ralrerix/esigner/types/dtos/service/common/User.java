package ralrerix.esigner.types.dtos.service.common;

import java.util.Date;

/**
 * Plain public-field model with no serialization annotations, so any Gson mapping uses the field
 * names exactly as written. UserStatusEnum is a raw int, not a Java enum.
 */
public class User {
    /// <summary>
    /// Adı
    /// </summary>
    public String Name;

    /// <summary>
    /// Soyadı
    /// </summary>
    public String Surname;

    /// <summary>
    /// E-Posta adresi
    /// </summary>
    public String Email;

    /// <summary>
    /// Kullanıcı şifresi
    /// </summary>
    public String Password;

    /// <summary>
    /// Kullanıcı şifresinin saklanmasında kullanılan tuz değeri
    /// </summary>
    public String PasswordSalt;

    /// <summary>
    /// KimlikNo
    /// </summary>
    public String CitizenshipNo;

    /// <summary>
    /// Kullanıcı durumu
    /// </summary>
    public int UserStatusEnum;

    /// <summary>
    /// Kullanıcı benzersiz numarası
    /// </summary>
    public String UniqueId;

    /// <summary>
    /// Son giriş yapılan bilgisayar IP'si
    /// </summary>
    public String LastLoginIp;

    /// <summary>
    /// Son giriş yapan tarayıcı
    /// </summary>
    public String LastLoginBrowser;

    /// <summary>
    /// Son kullanıcı aktivitesi
    /// </summary>
    public Date LastActivityDate;
}
