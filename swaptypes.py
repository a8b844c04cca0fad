#!/usr/bin/env python3
"""Swaps two resource type ids of the app's package (0x7f) in a resource apk and in R.java files.

aapt 10 aborts unless attr is type 1, while the committed R.java has anim as type 1. resources.sh
builds with anim at a free type id, then this moves anim to 1 and attr to that id: in
resources.arsc (type chunks, type names, references, bag keys) and in every compiled XML file
(attribute resource map and references). App attrs keep their order among themselves and stay above
the framework's, so attribute arrays stay sorted.

Usage: swaptypes.py A B APK [R.java ...]   (A and B in hex, e.g. 01 13)
"""
import re
import struct
import sys
import zipfile

REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(ident, a, b):
    if ident >> 24 != 0x7f:
        return ident
    t = (ident >> 16) & 0xff
    if t in (a, b):
        return (ident & 0xff00ffff) | ((b if t == a else a) << 16)
    return ident


def fix_u32(data, pos, a, b):
    struct.pack_into('<I', data, pos, swap_id(struct.unpack_from('<I', data, pos)[0], a, b))


def fix_value(data, pos, a, b):
    # Res_value: size u16, res0 u8, dataType u8, data u32
    if data[pos + 3] in REFERENCE_TYPES:
        fix_u32(data, pos + 4, a, b)


def chunks(data, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', data, start)
        yield kind, start, header, size
        start += size


def fix_table(data, a, b):
    _, _, header, size = next(chunks(data, 0, len(data)))
    for kind, pos, hsize, csize in chunks(data, header, size):
        if kind != 0x0200:  # package
            continue
        type_strings = pos + struct.unpack_from('<I', data, pos + 12 + 256)[0]
        offsets = type_strings + struct.unpack_from('<H', data, type_strings + 2)[0]
        oa, ob = offsets + 4 * (a - 1), offsets + 4 * (b - 1)
        data[oa:oa + 4], data[ob:ob + 4] = data[ob:ob + 4], data[oa:oa + 4]
        for kind2, p, h, s in chunks(data, pos + hsize, pos + csize):
            if kind2 in (0x0201, 0x0202) and data[p + 8] in (a, b):  # type, type spec
                data[p + 8] = b if data[p + 8] == a else a
            if kind2 != 0x0201:
                continue
            count, entries_start = struct.unpack_from('<II', data, p + 12)
            for i in range(count):
                offset = struct.unpack_from('<I', data, p + h + 4 * i)[0]
                if offset == 0xffffffff:
                    continue
                e = p + entries_start + offset
                esize, flags = struct.unpack_from('<HH', data, e)
                if flags & 0x0001:  # complex: parent, count, then name + value pairs
                    fix_u32(data, e + 8, a, b)
                    for m in range(struct.unpack_from('<I', data, e + 12)[0]):
                        fix_u32(data, e + esize + 12 * m, a, b)
                        fix_value(data, e + esize + 12 * m + 4, a, b)
                else:
                    fix_value(data, e + esize, a, b)


def fix_xml(data, a, b):
    for kind, pos, header, size in chunks(data, 8, len(data)):
        if kind == 0x0180:  # resource map
            for p in range(pos + header, pos + size, 4):
                fix_u32(data, p, a, b)
        elif kind == 0x0102:  # start element
            ext = pos + header
            start, attr_size, count = struct.unpack_from('<HHH', data, ext + 8)
            for i in range(count):
                fix_value(data, ext + start + attr_size * i + 12, a, b)
        elif kind == 0x0104:  # CDATA
            fix_value(data, pos + header + 4, a, b)


def main():
    a, b, apk = int(sys.argv[1], 16), int(sys.argv[2], 16), sys.argv[3]
    with zipfile.ZipFile(apk) as zin:
        items = [(info, bytearray(zin.read(info))) for info in zin.infolist()]
    for info, data in items:
        if info.filename == 'resources.arsc':
            fix_table(data, a, b)
        elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
            fix_xml(data, a, b)
    with zipfile.ZipFile(apk, 'w') as zout:
        for info, data in items:
            zout.writestr(info, bytes(data))
    pattern = re.compile(r'0x7f(%02x|%02x)' % (a, b))
    for java in sys.argv[4:]:
        text = open(java).read()
        text = pattern.sub(lambda m: '0x7f%02x' % (b if int(m.group(1), 16) == a else a), text)
        open(java, 'w').write(text)


if __name__ == '__main__':
    main()
